/*
 * Every operation pairs a Notifier call with a registry update, and the notification is always
 * changed first. togglePin picks between pinFile and unpinFile based on whether the file is
 * already registered. Bulk operations notify once per file but update the registry in a single
 * call.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.util.List;

/**
 * Keeps a registry of stickied files and mirrors it with pinned notifications.
 * On creation, a background scan re-posts notifications for registered files that still exist.
 */

public class FileManager implements FileOperations {
	private final Notifier notifier;
	private final StickyFileDatabase registry;

	public FileManager(Context context, LicenseChecker licenseChecker, Notifier notifier) {
		this.notifier = notifier;
		this.registry = StickyFileDatabase.getInstance(context);
        // The no-argument Handler binds to the Looper of the constructing thread, so the
        // notifications ScanTask posts run on that thread. Constructing on a thread without a
        // Looper throws.
        Handler handler = new Handler();
        if(licenseChecker.isLicensed()) new ScanTask(this, context, handler, notifier).execute();
	}

    @Override public void togglePin(File file) {
        // This works as a toggle: a file already stickied is unpinned and removed, and any other
        // file is pinned and registered.
        if(registry.isStickied(file)) unpinFile(file);
        else pinFile(file);
	}

	public void pinFile(File file) {
		notifier.showPinnedNotification(file);
        registry.setStickied(file);
	}

	public void unpinFile(File file) {
		notifier.cancelPinnedNotification(file);
        registry.clearStickied(file);
	}

	@Override
	public void pinFiles(List<File> files) {
		for(File file: files) notifier.showPinnedNotification(file);
        registry.setStickiedAll(files);
	}

	@Override
	public void unpinFiles(List<File> files) {
		for(File file: files) notifier.cancelPinnedNotification(file);
        registry.clearStickiedAll(files);
	}

	@Override
	public void unpinAll() {
		// The registry is read before it is cleared; clearing first would leave no files whose
		// notifications could be cancelled.
		for(File file: registry.getStickiedFiles()) notifier.cancelFileNotifications(file);
		registry.clearAllStickied();
	}

	@Override
	public void moveFiles(List<File> files, File source, File destination) {
		for(File file: files) notifier.cancelFileNotifications(file);
		registry.renamePath(source, destination);
		// After the rename, every stickied file under the destination is re-pinned, not only the
		// files in the list.
		for(File file: registry.queryStickiedFiles(destination))
		    notifier.showPinnedNotification(file);
	}

	@Override public void deleteFiles(List<File> files) {
		for(File file: files) notifier.cancelFileNotifications(file);
		registry.removeFilesUnder(files);
	}
}
