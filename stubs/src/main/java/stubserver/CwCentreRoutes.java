/*
 * Stand-in for the cw platform server's centre part: the platform pages the platform centre
 * (EwanPlatformActivity) loads for the messages, help and gift sections, and the statistics
 * route (PayApi.sendStatisticsInfo). Plain in-memory state: the statistics received.
 */
package stubserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CwCentreRoutes {
    /** "uid from" of each statistics report received */
    public static final List<String> STATISTICS = new CopyOnWriteArrayList<>();

    static void register(StubServer s) {
        s.route("/statistics", (path, p) -> {
            STATISTICS.add(p.get("uid") + " " + p.get("from"));
            return "{\"code\":0,\"msg\":\"\",\"data\":{}}";
        });
        s.route("/platform/", (path, p) -> {
            String section = path.substring("/platform/".length());
            return "<html><body><h3>" + section + "</h3><p>uid " + p.get("uid") + "</p></body></html>";
        });
    }
}
