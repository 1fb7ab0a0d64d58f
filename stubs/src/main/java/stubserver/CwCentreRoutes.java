/*
 * Stand-in for the cw platform server's centre part: the platform pages the platform centre
 * (EwanPlatformActivity) loads for the messages, help and gift sections. No state: a page
 * names its section and the asking account.
 */
package stubserver;

public class CwCentreRoutes {

    static void register(StubServer s) {
        s.route("/platform/", (path, p) -> {
            String section = path.substring("/platform/".length());
            return "<html><body><h3>" + section + "</h3><p>uid " + p.get("uid") + "</p></body></html>";
        });
    }
}
