// Stand-in for the DCloud uni mini-program SDK's DCUniMPJSCallback (io.dcloud.feature.unimp): the
// answer channel of one mini-program event. Here it keeps every answer it is given, in order.
package io.dcloud.feature.unimp;

import java.util.ArrayList;
import java.util.List;

public class DCUniMPJSCallback {

    public final List<Object> answers = new ArrayList<>();

    public void invokeAndKeepAlive(Object data) {
        answers.add(data);
    }
}
