/*
 * Tests the clock applet by writing a temporary HTML page, letting AppletHost parse its PARAMs and
 * create the applet, and then calling init, paint, start and stop or dispatching mouse events
 * directly. Painting goes onto an off-screen image whose pixels are searched for an exact colour.
 * The host's status label shows what the applet reports on pointer enter and exit.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import org.junit.Test;

public class ryClickClockTest {

    // Reads a page with these PARAMs through the host, as the start does.
    static AppletHost host(String params) throws Exception {
        // The page is a real temporary file because AppletHost reads a path; deleteOnExit removes
        // it only when the JVM ends.
        File page = File.createTempFile("clock", ".html");
        page.deleteOnExit();
        Files.writeString(page.toPath(), "<APPLET CODE=\"ryClickClock.class\" WIDTH=400 HEIGHT=40>" + params + "</APPLET>");
        return new AppletHost(page.getPath());
    }

    /**
     * AppletHost's constructor only sets the stub and size, so init has to be called here before
     * the PARAMs are read.
     */
    static ryClickClock initialised(String params) throws Exception {
        ryClickClock clock = (ryClickClock) host(params).applet;
        clock.init();
        return clock;
    }

    // Paints the clock on a white image and tells whether any pixel has the colour.
    static boolean paints(ryClickClock clock, Color colour) {
        BufferedImage image = new BufferedImage(400, 40, BufferedImage.TYPE_INT_RGB);
        // A fresh Graphics on a BufferedImage draws in white, which turns the initially black
        // pixels white.
        image.getGraphics().fillRect(0, 0, 400, 40);
        clock.paint(image.getGraphics());
        // Only an exact RGB match counts, so blended anti-aliased edge pixels are ignored and at
        // least one pure pixel is needed.
        for (int x = 0; x < 400; x++)
            for (int y = 0; y < 40; y++)
                if (image.getRGB(x, y) == colour.getRGB()) return true;
        return false;
    }

    static void send(ryClickClock clock, int id) {
        clock.dispatchEvent(new MouseEvent(clock, id, 0, 0, 10, 10, 1, false));
    }

    @Test
    public void showsPaddedTimeAndTicks() throws Exception {
        ryClickClock clock = initialised("");
        assertTrue(paints(clock, Color.GREEN));
        // The deprecated Date constructor counts years from 1900 and months from 0: 126 gives 2026
        // and 11 gives December.
        clock.date = new Date(126, 11, 18, 9, 5, 7);
        assertTrue(paints(clock, Color.GREEN));
        // The hour stays unpadded while minutes and seconds get two digits, and timeText is
        // checked only after a paint.
        assertEquals("9:05:07 Friday 18 December 2026", clock.timeText);

        // Clearing date lets the loop see the thread set it again, waiting at most 50 × 20 ms = 1
        // s.
        clock.date = null;
        clock.start();
        Thread thread = clock.thread;
        for (int i = 0; i < 50 && clock.date == null; i++) Thread.sleep(20);
        assertNotNull(clock.date);
        // A second start while running must keep the existing thread.
        clock.start();
        assertSame(thread, clock.thread);
        clock.stop();
        // After stop, the thread must end within 2 s.
        thread.join(2000);
        assertFalse(thread.isAlive());
        // Once stopped, start must create a new thread, and the last stop keeps it from outliving
        // the test.
        clock.start();
        assertNotSame(thread, clock.thread);
        clock.stop();
    }

    @Test
    public void readsPageParams() throws Exception {
        // Mixed-case names and both quote styles check the host's parsing, and the values are hex
        // RGB.
        ryClickClock clock = initialised("<PARAM NAME=\"BgColor\" value=\"000080\"><param name='TextColor' value='FFFF00'>"
            + "<PARAM NAME=\"FontName\" value=\"Serif\"><PARAM NAME=\"FontSize\" value=\"12\">");
        assertEquals(new Color(0x000080), clock.bgColor);
        assertEquals(Color.YELLOW, clock.textColor);
        assertEquals("Serif", clock.fontName);
        assertEquals(12, clock.fontSize);

        clock = initialised("");
        assertEquals(Color.BLACK, clock.bgColor);
        assertEquals(Color.GREEN, clock.textColor);
        assertEquals("TimesRoman", clock.fontName);
        assertEquals(18, clock.fontSize);

        // A non-hex colour makes init throw.
        assertThrows(NumberFormatException.class, () -> initialised("<PARAM NAME=\"BgColor\" value=\"black\">"));
    }

    @Test
    public void clickHidesThenShowsText() throws Exception {
        ryClickClock clock = initialised("<PARAM NAME=\"BgColor\" value=\"000080\">");
        // The first press hides the text, so only the background is painted, and the second press
        // brings it back.
        send(clock, MouseEvent.MOUSE_PRESSED);
        assertTrue(paints(clock, new Color(0x000080)));
        assertFalse(paints(clock, Color.GREEN));
        send(clock, MouseEvent.MOUSE_PRESSED);
        assertTrue(paints(clock, Color.GREEN));
    }

    @Test
    public void pointerShowsCreditInStatusLine() throws Exception {
        // The host is kept so that its status label can be read.
        AppletHost host = host("");
        send((ryClickClock) host.applet, MouseEvent.MOUSE_ENTERED);
        assertEquals(" ClickClock \u00a9 Jane Doe 1997 [jane.doe@mail.example]", host.status.getText());
        send((ryClickClock) host.applet, MouseEvent.MOUSE_EXITED);
        assertEquals("", host.status.getText());
    }
}
