/*
 * A package-private class that declares no fields or methods.
 */
package com.brinorix.appmarq;

class NoOpStub {
}
