/*
 * Checks that a MaxFileSizeError carries the code ERROR_FILE and a message resource whose text
 * matches R.string.error_max_file_size, read through Robolectric's application.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.error;

import static org.junit.Assert.assertEquals;

import br.com.eem.ccr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaxFileSizeErrorTest {

    @Test
    public void carriesTheFileCodeAndTheMaxFileSizeMessage() {
        MaxFileSizeError error = new MaxFileSizeError();
        assertEquals("ERROR_FILE", error.getCode());
        // Compares the resolved strings rather than the resource ids, so any id whose text matches
        // passes.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_max_file_size),
                RuntimeEnvironment.getApplication().getString(error.getMessageResId()));
    }
}
