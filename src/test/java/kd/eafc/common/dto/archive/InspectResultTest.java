/*
 * Checks that InspectResult reads its JSON form, drops empty detail entries, survives a round trip
 * through toString, caps the reason at 2000 characters and gives null fields for an empty string.
 */
package kd.eafc.common.dto.archive;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

class InspectResultTest {

    /** A four-property check result read from its JSON tag (empty details left out) and written back */
    @Test
    void inspectResultFromJson() {
        InspectResult result = new InspectResult("{\"number\":\"GB-1\",\"name\":\"真实性\",\"level\":2,\"access\":false,"
                + "\"reason\":\"签名无效\",\"detail\":[{\"page\":1},{}]}");
        // The property values are compared as one list, so a single failure message shows all
        // five.
        assertEquals(List.of("GB-1", "真实性", 2, false, "签名无效"),
                List.of(result.getNumber(), result.getName(), result.getLevel(), result.isAccess(), result.getReason()));
        // The detail array holds {"page":1} and {}; only the non-empty entry is kept, so the size
        // is 1.
        assertEquals(1, result.getDetail().size());
        InspectResult back = new InspectResult(result.toString());
        assertEquals(1, back.getDetail().get(0).getIntValue("page"));
        // A reason of 2100 characters comes back 2000 long, so the six-argument constructor
        // truncates it.
        assertEquals(2000, new InspectResult("n", "x", 1, true, "长".repeat(2100), List.of(new JSONObject())).getReason().length());
        // An empty string gives an object with null fields rather than an exception.
        assertNull(new InspectResult("").getNumber());
    }
}
