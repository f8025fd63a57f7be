/*
 * Declares an empty package-private class with no members.
 */
package com.pelvario.ttb.adupload;

class PayResult {
}
