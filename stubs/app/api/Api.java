// Stand-in for Google Play services (not served here): the descriptor that names one API.
package app.api;

public final class Api<O extends Api.c_2> {

    /** The options an API takes; c_3 is "no options". */
    public interface c_2 {
        interface c_3 extends c_2 {
        }
    }

    public final String name;

    public Api(String name) {
        this.name = name;
    }
}
