// Stand-in for Google Play services location (its service does not run here): the answer that the
// location settings are satisfied.
package location;

public class SettingsResponse {
}
