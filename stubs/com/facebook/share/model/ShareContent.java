// Stand-in for Facebook share content on the host.
package com.facebook.share.model;

public abstract class ShareContent {
}
