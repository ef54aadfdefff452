// Stand-in for the SDK shell's report event kinds, which no registry serves.
package sdk.base.lib.common.module.report;

public enum ReportEvent {
    Click
}
