package br.com.zalbenia.escolaemmovimento.nomeescola.data.network;

import c.x;
import f.n;

import com.google.a.f_2;

public final class ServiceFactory {

    public static n create(f_2 gson, x client) {
        return new n();
    }
}
