// Stand-in for the Play Store's in-app update (its service does not run here): the update type, 0
// flexible.
package appupdate;

public class UpdateOptions {

    public final int type;

    public UpdateOptions(int type) {
        this.type = type;
    }

    public static UpdateOptions forType(int type) {
        return new UpdateOptions(type);
    }
}
