/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.pelvario.ttb.admake;

class EmptyPlaceholder {
}
