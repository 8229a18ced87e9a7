// Stands in for the web browser that hosts the applet: reads the page's <applet> tag and its
// <param>s, creates the applet, serves as its AppletStub and AppletContext and shows it in a window.
import java.applet.*;
import java.awt.*;
import java.awt.event.*;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

public class AppletHost implements AppletStub, AppletContext {

    Map<String, String> params = new HashMap<>();
    Label status = new Label();
    Applet applet;

    public static void main(String[] args) throws Exception {
        new AppletHost(args[0]).open();
    }

    AppletHost(String page) throws Exception {
        String html = Files.readString(Path.of(page));
        Map<String, String> tag = attributes(html, "applet").get(0);
        for (Map<String, String> param : attributes(html, "param"))
            params.put(param.get("name").toLowerCase(), param.get("value"));
        applet = (Applet) Class.forName(tag.get("code").replaceAll("\\.class$", ""))
            .getDeclaredConstructor().newInstance();
        applet.setStub(this);
        Dimension size = new Dimension(Integer.parseInt(tag.get("width")), Integer.parseInt(tag.get("height")));
        applet.setSize(size);
        applet.setPreferredSize(size);
    }

    // The attributes of each of the page's tags of that name, by lower-case name.
    static java.util.List<Map<String, String>> attributes(String html, String name) {
        java.util.List<Map<String, String>> tags = new ArrayList<>();
        Matcher tag = Pattern.compile("<" + name + "\\b([^>]*)>", Pattern.CASE_INSENSITIVE).matcher(html);
        while (tag.find()) {
            Map<String, String> attributes = new HashMap<>();
            Matcher a = Pattern.compile("(\\w+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+))").matcher(tag.group(1));
            while (a.find())
                attributes.put(a.group(1).toLowerCase(), a.group(3) != null ? a.group(3) : a.group(4) != null ? a.group(4) : a.group(5));
            tags.add(attributes);
        }
        return tags;
    }

    void open() {
        Frame frame = new Frame(applet.getClass().getName());
        frame.add(applet, BorderLayout.CENTER);
        frame.add(status, BorderLayout.SOUTH);
        applet.init();
        applet.start();
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                System.exit(0);
            }
        });
        frame.pack();
        frame.setVisible(true);
    }

    public String getParameter(String name) { return params.get(name.toLowerCase()); }
    public AppletContext getAppletContext() { return this; }
    public void showStatus(String text) { status.setText(text); }

    /**
     * A browser reports true once the applet is started, but this always gives false.
     */
    public boolean isActive() { return false; }
    /**
     * A browser gives the page's URL here, but this returns null, as getCodeBase does.
     */
    public URL getDocumentBase() { return null; }
    public URL getCodeBase() { return null; }
    /**
     * The requested size is ignored instead of resizing the applet.
     */
    public void appletResize(int width, int height) { }
    public AudioClip getAudioClip(URL url) { return null; }
    /**
     * Images and audio clips are never loaded and are always null here.
     */
    public Image getImage(URL url) { return null; }
    public Applet getApplet(String name) { return null; }
    public Enumeration<Applet> getApplets() { return null; }
    public void showDocument(URL url) { }
    public void showDocument(URL url, String target) { }
    public void setStream(String key, InputStream stream) { }
    public InputStream getStream(String key) { return null; }
    public Iterator<String> getStreamKeys() { return null; }
}
