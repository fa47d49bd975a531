// Stand-in for the Gson that AppModule names by this obfuscated name. It is a plain class.
package com.google.a;

public class f_2 {
}
