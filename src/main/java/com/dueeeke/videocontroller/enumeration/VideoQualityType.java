package com.dueeeke.videocontroller.enumeration;

/**
 * Quality levels from highest to lowest, one per dialog row.
 */
public enum VideoQualityType {
    High, // 超清
    Mid, // 高清
    Low // 标清
}
