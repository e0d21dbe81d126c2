/* Stand-in for Firebase (not served by the registry): the base exception of its failures. */
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
