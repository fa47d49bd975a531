/*
 * Passes ERROR_FILE and the error_max_file_size string resource to DataException.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.error;

import br.com.eem.ccr.R;

public final class MaxFileSizeError extends DataException {

    public MaxFileSizeError() {
        super("ERROR_FILE", "", R.string.error_max_file_size);
    }
}
