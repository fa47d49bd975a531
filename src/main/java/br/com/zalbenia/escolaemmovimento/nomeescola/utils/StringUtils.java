/*
 * isEmpty is true for null and "", but false for whitespace such as " ".
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils;

public final class StringUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
