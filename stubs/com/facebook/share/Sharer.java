// Stand-in for the Facebook share result types on the host.
package com.facebook.share;

public interface Sharer {

    class Result {
    }
}
