/*
 * Names the text files kept in the app's private "collector" directory and gives simple line-based
 * read, append and trim helpers for them. Each path getter calls Context.getDir, which creates the
 * directory if needed, and builds a fresh File. All I/O errors are caught here and either logged
 * or ignored, so callers never see an exception.
 */
package com.brivelor.cloud.collector;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.CollectorUtils;

public class FileStorage {
	public static File getContentFile(final Context context) {
		return new File(context.getDir("collector", Context.MODE_PRIVATE),
				"content.txt");
	}

	public static File getUptimeFile(final Context context) {
		return new File(context.getDir("collector", Context.MODE_PRIVATE),
				"uptime.txt");
	}

	public static File getAppFile(final Context context) {
		return new File(context.getDir("collector", Context.MODE_PRIVATE),
				"app.txt");
	}
	
	public static File getUsageFile(final Context context){
		return new File(context.getDir("collector", Context.MODE_PRIVATE),
				"usage.txt");
	}

	public static File getDirectory(final Context context) {
		return context.getDir("collector", Context.MODE_PRIVATE);
	}
	
	public static File getUploadedFile(final Context context) {
		return new File(context.getDir("collector", Context.MODE_PRIVATE),
				"uploaded.txt");
	}

	/**
	 * Returns every line read before any error; a missing or unreadable file gives an empty list
	 * rather than an exception.
	 */
	public static List readLines(final File file) {
		final List list = new ArrayList();
		BufferedReader reader = null;
		FileReader fileReader = null;
		try {
			fileReader = new FileReader(file);
			reader = new BufferedReader(fileReader);
			String line = reader.readLine();
			while (line != null) {
				list.add(line);
				line = reader.readLine();
			}
		} catch (Exception e) {
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
				if (fileReader != null) {
					fileReader.close();
				}
			} catch (IOException e) {
			}
		}
		return list;
	}

	/**
	 * Remove the first n lines of input file, and write the left lines to the
	 * same file
	 */
	public static void removeFirstLines(final File file, final int count) {
		try {
			// Temporary file for the remaining lines
			File file_tmp = new File(file.getAbsolutePath() + ".tmp");
			// A leftover temp file from an earlier run is deleted so the append-mode writer starts
			// from an empty file.
			if (file_tmp.exists()) {
				file_tmp.delete();
			}

			// Create the file
			if (file_tmp.createNewFile()) {

				FileWriter fileWriter = new FileWriter(file_tmp, true);
				BufferedWriter bufferWritter = new BufferedWriter(fileWriter);

				BufferedReader reader = new BufferedReader(new FileReader(file));

				int lineNum = 0;
				String line;
				while ((line = reader.readLine()) != null) {
					lineNum++;
					if (lineNum > count) {
						bufferWritter.append(line);
						bufferWritter.newLine();
					}
				}
				reader.close();
				bufferWritter.close();
				fileWriter.close();

				// Delete the original file
				if (!file.delete()) {
					CollectorUtils.logError("Could not delete original file.", null);
					return;
				}

				// Rename the file.
				if (!file_tmp.renameTo(file)) {
					CollectorUtils.logError("Could not rename file", null);
				}
			}
		} catch (FileNotFoundException e) {
			CollectorUtils.logError("removeLineFromFile|FileNotFoundException", e);
		} catch (IOException e) {
			CollectorUtils.logError("removeLineFromFile|IOException", e);
		}
	}

	public static void appendLine(final File file, final String line) {
		BufferedWriter out = null;
		FileWriter fileWriter = null;
		try {
			// The file is created if absent, and each call adds the line plus a line separator at
			// the end.
			if(!file.exists()){
				file.createNewFile();
			}
			fileWriter = new FileWriter(file, true);
			out = new BufferedWriter(fileWriter);
			out.write(line);
			out.newLine();
			CollectorUtils.logDebug("Storage.writeLine: " + line);
			out.flush();
		} catch (FileNotFoundException fnf) {
		} catch (IOException e) {
		} finally {
			try {
				if (out != null) {
					out.close();
				}
				if (fileWriter != null) {
					fileWriter.close();
				}
			} catch (Exception e) {
			}
		}
	}
}
