/*
 * Empty base class for fragments that extends the AndroidX Fragment without adding behaviour.
 */
package com.elnelia.merchant_platform.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
