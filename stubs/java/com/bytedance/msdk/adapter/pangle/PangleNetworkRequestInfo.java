// Stand-in for the ad mediation SDK's ad network request info: the app id and unit id of a fallback request.
package com.bytedance.msdk.adapter.pangle;

public class PangleNetworkRequestInfo {
    private final String appId;
    private final String unitId;

    public PangleNetworkRequestInfo(String appId, String unitId) {
        this.appId = appId;
        this.unitId = unitId;
    }
}
