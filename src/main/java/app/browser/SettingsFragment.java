/*
 * Settings page that wires click handlers onto rows of its layout, shows the current search engine
 * name and download path from a view model, and handles the results of choosing a download
 * directory. The view model is created in onViewCreated; later methods that need it throw if it
 * was never set. Views are found through a per-fragment id cache that is cleared when the view is
 * destroyed. Request 503 stores a path returned by another screen, while request 506 either stores
 * the second app-specific external directory or opens a directory picker placed at the stored
 * path.
 */
package app.browser;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brirenex.freevideo.videodownloader.storageselect.filepicker.FilesListerView;
import com.downloadallvideos.freevideodownloader.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SettingsFragment extends BaseFragment {	
	/**
	 * Maps view ids to found views; created on first lookup and cleared in onDestroyView and
	 * clearViewCache.
	 */
	public HashMap viewCache;
	public SettingsViewModel settingsViewModel;
	/**
	 * Text last shown in the path row: the permission prompt, the stored path, or "Path error".
	 */
	public String currentPath;

	public SettingsFragment() {
	}

	@Override
	public String getTitle() {
		String str = this.getString(R.string.title_settings);
		NullChecks.checkExpressionValueIsNotNull(str, "getString(R.string.title_settings)");
		return str;
	}

	@Override
	public void onPageShown() {
		super.onPageShown();
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		// A null inflater is reported by name and then ends the call, since throw null throws a
		// NullPointerException.
		if (layoutInflater == null) {
			NullChecks.checkParameterIsNotNull("inflater");
			throw null;
		} else {
			return layoutInflater.inflate(R.layout.settings_activity, viewGroup, false);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		if (view == null) {
			NullChecks.checkParameterIsNotNull("view");
			throw null;
		} else {
			super.onViewCreated(view, bundle);
			// The provider is scoped to this fragment, so repeated calls while it lives return the
			// same view model instance.
			SettingsViewModel vm = new ViewModelProvider(this)
					.get(SettingsViewModel.class);
			NullChecks.checkExpressionValueIsNotNull(vm, "ViewModelProviders.of(th\u2026ngsViewModel::class.java)");
			this.settingsViewModel = vm;
			((LinearLayout) this.findCachedView(R.id.searchEngine)).setOnClickListener(
					new SearchEngineClickListener(this));
			// Runs after the view model is assigned, because refreshPathDisplay reads it when
			// storage permission is granted.
			this.refreshPathDisplay();
			((LinearLayout) this.findCachedView(R.id.downloadLocation)).setOnClickListener(
					new DownloadLocationClickListener(this));
			((LinearLayout) this.findCachedView(R.id.version)).setOnClickListener(
					new VersionClickListener(this));
			((LinearLayout) this.findCachedView(R.id.share_setting)).setOnClickListener(
					new ShareClickListener(this));
			((LinearLayout) this.findCachedView(R.id.privacy)).setOnClickListener(
					new PrivacyClickListener(this));
			((LinearLayout) this.findCachedView(R.id.rate_setting)).setOnClickListener(
					new RateClickListener(this));
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropping cached views keeps lookups from returning views of a destroyed layout.
		if (this.viewCache != null) {
			this.viewCache.clear();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Read on each resume, so the row shows the view model's engine name at that moment.
		TextView textView = (TextView) this.findCachedView(R.id.nameSearchEngine);
		NullChecks.checkExpressionValueIsNotNull(textView,
				"nameSearchEngine");
		SettingsViewModel vm = this.settingsViewModel;
		String engineName;
		if (vm != null) {
			engineName = vm.searchEngines.get().name;
		} else {
			NullChecks.throwUninitializedPropertyAccessException("settingsViewModel");
			throw null;
		}

		textView.setText(engineName);
	}

	public final void refreshPathDisplay() {
		// Starts as the permission prompt; only when write permission is granted does it switch to
		// the stored path, or to "Path error" when none is stored.
		this.currentPath = this.getString(R.string.need_permission);
		NullChecks.checkExpressionValueIsNotNull(this.currentPath, "getString(R.string.need_permission)");
		if (this.getActivity() != null) {
			FragmentActivity activity = this.getActivity();
			if (activity != null) {
				String permission = "android.permission.WRITE_EXTERNAL_STORAGE";

				if (ColorHelper.checkPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
					SettingsViewModel vm = this.settingsViewModel;
					if (vm != null) {
						String outputPath = vm.pathStore.get();
						this.currentPath = outputPath != null ? outputPath : "Path error";
					} else {
						NullChecks.throwUninitializedPropertyAccessException("settingsViewModel");
						throw null;
					}
				}
			}
		}

		// If the fragment has no view yet, findCachedView returns null here.
		TextView textView = (TextView) this.findCachedView(R.id.userPath);
		NullChecks.checkExpressionValueIsNotNull(textView, "userPath");
		textView.setText(this.currentPath);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The chosen directory comes from the "data" extra. A missing
		// intent, extras or value leaves the path unchanged.
		if (requestCode == 503 && resultCode == Activity.RESULT_OK) {
			Bundle extras;

			String absPath = data != null && (extras = data.getExtras()) != null ?
					extras.getString("data") : null;
			if (absPath != null) {
				SettingsViewModel vm = this.settingsViewModel;
				if (vm != null) {
					// A trailing slash is added to paths from this result; for example
					// /storage/emulated/0/Movies is stored as /storage/emulated/0/Movies/.
					vm.setPath(absPath + "/");
					this.refreshPathDisplay();
				} else {
					NullChecks.throwUninitializedPropertyAccessException("settingsViewModel");
					throw null;
				}
			}
		} else if (requestCode == 506) {
			// Result code 131 takes the second app-specific external files directory, and 132
			// opens a directory picker.
			if (resultCode == 131) {
				Context context = this.getContext();
				if (context != null) {
					File[] file = ColorHelper.getExternalFilesDirs(context, null);
					NullChecks.checkExpressionValueIsNotNull(file, "ContextCompat.getExternalFilesDirs(it, null)");					
					ArrayList output = new ArrayList();
					// Copies the directories into a list so its size and second entry can be
					// checked.
					CollectionUtils.addAll(file, output);
					// The second entry is the removable storage, if there is one.
					if (output.size() > 1) {
						File targetFile = (File) output.get(1);
						// A null entry, as the platform gives for an unavailable volume, shows an
						// error toast instead of saving.
						if (targetFile != null) {
							SettingsViewModel vm = this.settingsViewModel;
							if (vm != null) {
								String outputPath = targetFile.getPath();
								NullChecks.checkExpressionValueIsNotNull(outputPath, "file.path");
								vm.setPath(outputPath);
							} else {
								NullChecks.throwUninitializedPropertyAccessException("settingsViewModel");
								throw null;
							}
						} else {
							String string = this.getString(R.string.error_select_path);
							NullChecks.checkExpressionValueIsNotNull(string,
									"getString(R.string.error_select_path)");
							WindowUtils.showToast(string);
						}
					} else {
						String string = this.getString(R.string.error_select_path);
						NullChecks.checkExpressionValueIsNotNull(string, "getString(R.string.error_select_path)");
						WindowUtils.showToast(string);
					}

					// The display is refreshed whether or not a path was saved.
					this.refreshPathDisplay();
				}
			} else if (resultCode == 132) {
				Context context = this.getContext();
				if (context != null) {
					FilePickerDialog filePickerDialog = new FilePickerDialog(context);
					SettingsViewModel vm = this.settingsViewModel;
					if (vm != null) {
						// With no stored path the volume scan is skipped and the picker keeps its
						// own starting directory.
						String directoryPath = vm.pathStore.get();
						String externalPathString;
						List<String> volumeRoots;
						if (directoryPath != null) {
							volumeRoots = new ArrayList<>();
							int count;
							int matched = 0;
							// Each app-specific external directory is cut at "/Android" to get its
							// volume root; for example /storage/1A2B-3C4D/Android/data/x/files
							// gives /storage/1A2B-3C4D.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
								File[] extDirs = context.getExternalFilesDirs(null);
								externalPathString = Environment.getExternalStorageDirectory().getAbsolutePath().toLowerCase();
								count = extDirs.length;
								for (int i = 0; i < count; ++i) {
									File file = extDirs[i];
									if (file == null) continue;
									String path = file.getPath().split("/Android")[0];
									// Roots under primary external storage are skipped, compared
									// in lower case.
									if ((path.toLowerCase()).startsWith(externalPathString)) continue;
									boolean mountedExternal = false;
									String message;
									if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
										// On Lollipop and later only volumes reported as removable
										// are kept; on older versions the volume must report the
										// mounted state.
										mountedExternal = Environment.isExternalStorageRemovable(file);
									} else {
										String state;
										if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
											state = Environment.getExternalStorageState(file);
										} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
											state = Environment.getStorageState(file);
										} else {
											try {
												if (file.getCanonicalPath().startsWith(
														Environment.getExternalStorageDirectory().getCanonicalPath()
												)) {
													state = Environment.getExternalStorageState();
												} else {
													state = "unknown";
												}
											} catch (IOException e) {
												message = "Failed to resolve canonical path: " + e;
												state = "unknown";
											}
										}

										mountedExternal = "mounted".equals(state);
									}

									if (!mountedExternal) continue;
									volumeRoots.add(path);
								}
							}

							// Used only when the scan above found nothing. The shell runs the
							// pipeline; the third space-separated field of each output line that
							// has one is taken as a path.
							if (volumeRoots.isEmpty()) {
								String mountOutput = "";
								try {
									ProcessBuilder processBuilder =
											new ProcessBuilder().command(new String[]{"sh", "-c", "mount | grep /dev/block/vold"});
									processBuilder.redirectErrorStream(true);
									Process process = processBuilder.start();
									// The process is awaited before its output is read, and its
									// error output is merged into the same stream.
									process.waitFor();
									InputStream inputStream = process.getInputStream();
									byte[] buffer = new byte[1024];
									int read;
									while ((read = inputStream.read(buffer)) != -1) {
										mountOutput = mountOutput + new String(buffer, 0, read);
									}
									inputStream.close();
								} catch (Exception exc) {
									exc.printStackTrace();
								}
								// Blank output, including after a failure, leaves the list empty.
								if (!(mountOutput.trim()).isEmpty()) {
									String[] outputParts = mountOutput.split("\n");
									count = outputParts.length;
									for (int i = 0; i < count; ++i) {
										String outputPart = outputParts[i];
										if (outputPart.split(" ").length < 3) continue;
										volumeRoots.add(outputPart.split(" ")[2]);
									}
								}
							}

							// On Marshmallow and later, only roots ending in two four-hex-digit
							// groups joined by a dash are kept; for example /storage/1a2b-3c4d
							// stays and /storage/emulated is dropped. Older versions keep roots
							// containing "ext" or "sdcard".
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
								for (count = 0; count < volumeRoots.size(); ++count) {
									String lowerPath = volumeRoots.get(count).toLowerCase();
									if (lowerPath.matches(".*[0-9a-f]{4}[-][0-9a-f]{4}")) continue;
									// Stepping the index back after a removal makes the next pass
									// look at the entry that moved into this slot.
									volumeRoots.remove(count--);
								}
							} else {
								for (count = 0; count < volumeRoots.size(); ++count) {
									String lowerPath = volumeRoots.get(count).toLowerCase();
									if (lowerPath.contains("ext") || lowerPath.contains("sdcard")) continue;
									volumeRoots.remove(count--);
								}
							}

							count = volumeRoots.size();

							String[] externalPaths = new String[count];
							for (int i = 0; i < volumeRoots.size(); ++i) {
								externalPaths[i] = volumeRoots.get(i);
							}

							// Matching is plain substring containment, so a stored path anywhere
							// under a found root counts as a match.
							count = externalPaths.length;
							for (int i = 0; i < count; ++i) {
								String externalPath = externalPaths[i];
								if (!directoryPath.contains(externalPath)) continue;
								matched = 1;
								break;
							}

							// On a match the picker's directory is left as is and only the app's
							// external files directory is requested; otherwise the picker starts
							// at the stored path.
							if (matched != 0) {
								context.getExternalFilesDir(null);
							} else {
								filePickerDialog.filesLister.fileListAdapter.currentDirectory = new File(directoryPath);
							}
						}

						// Limits the picker to directories and sends the chosen path to
						// PathSelectedListener.
						filePickerDialog.filesLister.fileListAdapter.selectionMode = FilePickerDialog.SelectionMode.DIRECTORY_ONLY;
						filePickerDialog.pathListener = new PathSelectedListener(this);
						// The title follows the selection mode.
						int kind = FilePickerDialog.ModeMappings.mapping[FilePickerDialog.SelectionMode.DIRECTORY_ONLY.ordinal()];
						// Values the mapping does not cover fall back to the generic file title.
						if (kind == 1) {
							filePickerDialog.dialog.setTitle("Select a directory");
						} else if (kind == 2) {
							filePickerDialog.dialog.setTitle("Select a Video file");
						} else if (kind == 3) {
							filePickerDialog.dialog.setTitle("Select an Image file");
						} else if (kind == 4) {
							filePickerDialog.dialog.setTitle("Select an Audio file");
						} else if (kind == 5) {
							filePickerDialog.dialog.setTitle("Select a file");
						} else {
							filePickerDialog.dialog.setTitle("Select a file");
						}

						FilesListerView filesLister = filePickerDialog.filesLister;
						// The adapter is attached and asked to list its current directory before
						// the dialog shows.
						filesLister.setAdapter(filesLister.fileListAdapter);
						FileListAdapter adapter = filesLister.fileListAdapter;
						adapter.showDirectory(adapter.currentDirectory);
						filePickerDialog.dialog.show();						
						// getButton is called after show, since an AlertDialog's buttons only
						// exist once it has been shown.
						filePickerDialog.dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(
								new PickerButtonClickListener(filePickerDialog));
					} else {
						NullChecks.throwUninitializedPropertyAccessException("settingsViewModel");
						throw null;
					}
				}
			}
		}
	}

	/**
	 * Returns the view for an id, storing each lookup made while the fragment has a root view.
	 * With no root view it returns null and stores nothing, and an id that is not found is
	 * searched again on every call because a stored null reads as a miss.
	 */
	public View findCachedView(int baseId) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View cachedView = (View) this.viewCache.get(baseId);
		if (cachedView == null) {			
			View rootView = this.getView();
			if (rootView == null) {
				return null;
			}

			cachedView = rootView.findViewById(baseId);
			this.viewCache.put(baseId, cachedView);
		}

		return cachedView;
	}

	@Override
	public void clearViewCache() {
		if (this.viewCache != null) {
			this.viewCache.clear();
		}
	}

	@Override
	public View getFooterView() {
		// This page supplies no footer view.
		return null;
	}
}
