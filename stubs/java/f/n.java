// Stand-in for the API service that AppModule names by this obfuscated name. It is a plain class.
package f;

public class n {
}
