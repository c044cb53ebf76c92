/*
 * Pins down the DebugStrings helpers with one small case each, including a pull parser's position
 * text and a verbose log line under a given tag, which ShadowLog captures.
 */
package com.belbemex.backgroundchanger.backgrounderaser;

import static org.junit.Assert.assertEquals;

import android.util.Log;
import android.util.Xml;

import a.b.i.g.Ga;

import app.util.DebugStrings;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class DebugStringsTest {

    @Test
    public void helpersComposeAsTheySay() throws Exception {
        StringBuilder builder = DebugStrings.newBuilder("view ");
        // appendTo writes into the builder it is given and also returns the builder's text, so
        // both reads must match.
        assertEquals("view frame", DebugStrings.appendTo(new Ga("frame"), builder));
        assertEquals("view frame", builder.toString());
        assertEquals("a1", DebugStrings.concat("a", 1));
        assertEquals("[2]", DebugStrings.concatWithSuffix("[", 2, "]"));
        assertEquals("ab", DebugStrings.concatStrings("a", "b"));
        // The arguments (10, 4, 2, 1) must give exactly 13, with a tolerance of zero.
        assertEquals(13f, DebugStrings.scaleAndOffset(10, 4, 2, 1), 0f);

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        // One next() moves the parser onto the start tag, so getPositionDescription has a position
        // to report.
        parser.next();
        String position = parser.getPositionDescription();
        assertEquals("at " + position + "!", DebugStrings.appendParserPosition(parser, new StringBuilder("at "), "!"));

        DebugStrings.logValue("size=", 4, "tag");
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("tag").get(0);
        assertEquals(Log.VERBOSE, item.type);
        assertEquals("size=4", item.msg);
    }
}
