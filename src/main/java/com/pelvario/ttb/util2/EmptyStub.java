/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.pelvario.ttb.util2;

class EmptyStub {
}
