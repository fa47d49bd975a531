/*
 * An abstract class with no members, so a subclass inherits no behavior from it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

public abstract class BaseService {
}
