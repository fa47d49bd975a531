/*
 * ErrorParser.check throws this with the response's "codigo" and "mensagem" and a resource id of
 * 0; getMessage returns the message passed to the constructor.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.error;

/**
 * A call that the server, or the app itself, reports as failed: its code, its message and the
 * resource of the text shown to the user (0 where there is none).
 */
public class DataException extends Exception {

    private final String code;
    private final int messageResId;

    public DataException(String code, String message, int messageResId) {
        super(message);
        this.code = code;
        this.messageResId = messageResId;
    }

    public String getCode() {
        return code;
    }

    public int getMessageResId() {
        return messageResId;
    }
}
