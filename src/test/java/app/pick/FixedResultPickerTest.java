/*
 * Checks that a FixedResultPicker hands back the one PickResult it was built with for any request,
 * null included, and that its printed form wraps the result's own text.
 */
package app.pick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.rpc.PickResult;

import org.junit.Test;

public class FixedResultPickerTest {

    @Test
    public void picksItsResultWhateverTheArgumentsAndPrintsIt() {
        PickResult result = new PickResult() {
            @Override
            public String toString() {
                return "subchannel 1";
            }
        };
        FixedResultPicker picker = new FixedResultPicker(result, 1);
        assertSame(result, picker.pick(new Request()));
        assertSame(result, picker.pick(null));
        assertEquals("FixedResultPicker(subchannel 1)", picker.toString());
        // The second constructor argument picks the printed form: 1 gives parentheses, and 0 gives
        // braces with a result= label.
        assertEquals("FixedResultPicker{result=subchannel 1}", new FixedResultPicker(result, 0).toString());
    }
}
