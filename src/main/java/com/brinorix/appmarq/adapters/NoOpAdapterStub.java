/*
 * A package-private class that has no fields or methods.
 */
package com.brinorix.appmarq.adapters;

class NoOpAdapterStub {
}
