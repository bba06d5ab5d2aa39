// Stand-in for the ad mediation SDK's bidding eCPM entry; the app only iterates over these.
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
}
