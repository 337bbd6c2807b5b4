// Stand-in for a Facebook Graph API response on the host.
package com.facebook;

public class GraphResponse {
}
