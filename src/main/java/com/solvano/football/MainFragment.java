/*
 * A support-library Fragment subclass that declares no members of its own.
 */
package com.solvano.football;

import android.support.v4.app.Fragment;

public class MainFragment extends Fragment {
}
