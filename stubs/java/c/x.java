// Stand-in for the HTTP client that AppModule names by this obfuscated name. It is a plain class.
package c;

public class x {
}
