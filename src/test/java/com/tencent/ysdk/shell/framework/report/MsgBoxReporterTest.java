/*
 * Checks MsgBoxReporter by reading the messages logged under the ReportHelper tag. Robolectric's
 * ShadowLog collects these in call order and resets them between tests. Each report starts with
 * its event name. The tests check the params taken from the URL, how type and close type are
 * chosen, the ignore flag, and appendParams.
 */
package com.tencent.ysdk.shell.framework.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The message box's reports as the SDK shell sends them, and the params built from its URL. */
@RunWith(RobolectricTestRunner.class)
public class MsgBoxReporterTest {
    /**
     * Reports show its scene as scene=S3, pushId as id=P7 and bussinessId as bussinessId=B9. With
     * no type passed, this URL reports type=1, while the bare URL in the second test reports
     * type=3.
     */
    private static final String URL = "https://localhost/box?alpha=0&scene=S3&pushId=P7&bussinessId=B9";

    private static List<String> reports() {
        return ShadowLog.getLogsForTag("ReportHelper").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void aMessageBoxsReportsCarryTheParamsOfItsUrl() {
        MsgBoxReporter.reportLoadStart(URL, false, null);
        MsgBoxReporter.reportLoadTime(120, URL, false);
        MsgBoxReporter.reportDuration(3000, URL, false);
        MsgBoxReporter.reportWebError(URL, "404", "http");

        List<String> reports = reports();
        assertEquals(4, reports.size());
        assertTrue(reports.get(0).startsWith("ysdkMsgBoxLoadStart "));
        // The param is passed as the assertion message, so a failure names the missing one.
        for (String param : new String[]{"type=1", "scene=S3", "id=P7", "bussinessId=B9", "url=" + URL}) {
            assertTrue(param, reports.get(0).contains(param));
        }
        assertTrue(reports.get(1).startsWith("ysdkMsgBoxLoadDuration ") && reports.get(1).contains("duration=120"));
        assertTrue(reports.get(2).startsWith("ysdkMsgBoxDuration ") && reports.get(2).contains("duration=3000"));
        assertTrue(reports.get(3).startsWith("YSDK_WEBVIEW_LOAD_ERROR ") && reports.get(3).contains("errorCode=404"));
    }

    @Test
    public void theTypeComesFromTheUrlUnlessGiven() {
        MsgBoxReporter.reportExposure("https://localhost/box", 1, null);
        // An empty type is kept as given rather than replaced, giving an empty type= in the
        // report.
        MsgBoxReporter.reportExposure(URL, 1, "");

        assertTrue(reports().get(0).startsWith("ysdkMsgBoxExposure Click type=3 {"));
        assertTrue(reports().get(1).startsWith("ysdkMsgBoxExposure Click type= {"));
    }

    @Test
    public void exposureCarriesLoadFinishOnceAfterCloseAndCapsCloseType() {
        // The close is logged as an exposure report: its close type 9 comes out as closeType=4,
        // and it carries loadFinish=1.
        MsgBoxReporter.reportClose(URL, false, 9, true);
        // A plain exposure puts its 2 into closeType unchanged and carries no loadFinish.
        MsgBoxReporter.reportExposure(URL, 2, null);

        List<String> reports = reports();
        assertTrue(reports.get(0).startsWith("ysdkMsgBoxExposure Click type=1 "));
        assertTrue(reports.get(0).contains("closeType=4") && reports.get(0).contains("loadFinish=1"));
        assertTrue(reports.get(1).contains("closeType=2"));
        assertFalse(reports.get(1).contains("loadFinish"));
    }

    @Test
    public void anIgnoredReportSendsNothing() {
        // In each of these four calls, true in the boolean right after the URL makes the call log
        // nothing.
        MsgBoxReporter.reportLoadStart(URL, true, null);
        MsgBoxReporter.reportClose(URL, true, 1, true);
        MsgBoxReporter.reportDuration(1, URL, true);
        MsgBoxReporter.reportLoadTime(1, URL, true);

        assertTrue(reports().isEmpty());
    }

    @Test
    public void appendParamsAddsPushIdThenBussinessIdAndKeepsPresentOnes() {
        // Each missing param is added after ? or & as the URL needs, pushId before bussinessId.
        assertEquals("https://localhost/box?pushId=P7&bussinessId=B9",
                MsgBoxReporter.appendParams("https://localhost/box", "P7", "B9"));
        assertEquals("https://localhost/box?a=1&pushId=P7&bussinessId=B9",
                MsgBoxReporter.appendParams("https://localhost/box?a=1", "P7", "B9"));
        // A param already present keeps its value and is not added again. Only the missing one is
        // appended, so with bussinessId present the order becomes bussinessId then pushId.
        assertEquals("https://localhost/box?pushId=P1&bussinessId=B9",
                MsgBoxReporter.appendParams("https://localhost/box?pushId=P1", "P7", "B9"));
        assertEquals("https://localhost/box?bussinessId=B1&pushId=P7",
                MsgBoxReporter.appendParams("https://localhost/box?bussinessId=B1", "P7", "B9"));
    }
}
