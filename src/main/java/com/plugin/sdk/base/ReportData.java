package com.plugin.sdk.base;

/**
 * Data-report settings that a channel's init takes.
 */
public class ReportData {
}
