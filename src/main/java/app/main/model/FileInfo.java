/*
 * Holds one config entry's fileId, which ConnectClickListener passes to DecryptResult.decrypt.
 */
package app.main.model;

public class FileInfo {
    public String fileId;
}
