// Stand-in for the account SDK's (com.solberen.soda) checked session exception.
package com.solberen.soda;

public class SolberenException extends Exception {
    public SolberenException(String message) {
        super(message);
    }
}
