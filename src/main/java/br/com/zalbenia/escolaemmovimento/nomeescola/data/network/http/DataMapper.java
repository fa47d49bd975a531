/*
 * Declares no members; NetworkBridge.create takes an instance as a parameter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.network.http;

public class DataMapper {
}
