/*
 * Fragment base for this app; it inherits BaseLibFragment unchanged.
 */
package com.ixtador.homeearn.common;

import com.ixtador.library.base.BaseLibFragment;

public class BaseFragment extends BaseLibFragment {



}
