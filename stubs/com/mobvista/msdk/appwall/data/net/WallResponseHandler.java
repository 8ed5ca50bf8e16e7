// Stand-in for Mobvista's WallResponseHandler (com.mobvista.msdk.appwall.data.net): the type that receives an
// app-wall response; the code calls none of its members.
package com.mobvista.msdk.appwall.data.net;

public abstract class WallResponseHandler {
}
