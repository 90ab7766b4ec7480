/*
 * Stand-in for the cloud service's site setting.
 */
package unnamed;

public enum KiiAppConfig {
    CN
}
