// Stand-in for the ad mediation SDK's ad network request info: the stand-in splash needs nothing from it.
package com.bytedance.msdk.adapter.pangle;

public class PangleNetworkRequestInfo {

    public PangleNetworkRequestInfo(String appId, String unitId) {
    }
}
