// Stand-in for Google Play services location (not served here): the answer that the location
// settings are satisfied.
package location;

public class SettingsResponse {
}
