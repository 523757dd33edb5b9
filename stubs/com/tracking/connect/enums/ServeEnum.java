// Stand-in for the tracking SDK's serve kinds (the SDK is not served here).
package com.tracking.connect.enums;

public enum ServeEnum {
    AD, WZ
}
