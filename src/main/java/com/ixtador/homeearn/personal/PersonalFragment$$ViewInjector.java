/*
 * Binds PersonalFragment's annotated views and click handlers. inject looks up each id in the
 * source, casts it into the matching field and attaches debounced listeners; reset clears the
 * fields again. findRequiredView fails instead of returning null when an id is missing, and its
 * quoted description names the field or method.
 */
package com.ixtador.homeearn.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixtador.homeearn.R;

public class PersonalFragment$$ViewInjector<T extends PersonalFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the root view passed to ButterKnife.inject, and the fragment's fields must be
   * package-visible for these direct assignments.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_balance_money, "field 'balanceMoneyView'");
    target.balanceMoneyView = finder.castView(view, R.id.tv_balance_money, "field 'balanceMoneyView'");
    view = finder.findRequiredView(source, R.id.tv_applying_money, "field 'applyingMoneyView'");
    target.applyingMoneyView = finder.castView(view, R.id.tv_applying_money, "field 'applyingMoneyView'");
    view = finder.findRequiredView(source, R.id.tv_applyed_money, "field 'applyedMoneyView'");
    target.applyedMoneyView = finder.castView(view, R.id.tv_applyed_money, "field 'applyedMoneyView'");
    view = finder.findRequiredView(source, R.id.tv_total_earn_money, "field 'totalEarnMoneyView'");
    target.totalEarnMoneyView = finder.castView(view, R.id.tv_total_earn_money, "field 'totalEarnMoneyView'");
    view = finder.findRequiredView(source, R.id.gv_personal_item, "field 'itemContainer'");
    target.itemContainer = finder.castView(view, R.id.gv_personal_item, "field 'itemContainer'");
    // The refresh icon is stored in a field and also wired to onClick, which is why its
    // description names both.
    view = finder.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onClick'");
    target.ivRefresh = finder.castView(view, R.id.iv_refresh, "field 'ivRefresh'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    // Three summary layouts share one handler that opens the apply list; they are looked up only
    // for their listeners, so no field holds them.
    view = finder.findRequiredView(source, R.id.applied_layout, "method 'startApplyHistoryActivity'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.startApplyHistoryActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.applying_layout, "method 'startApplyHistoryActivity'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.startApplyHistoryActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.total_earn_layout, "method 'startApplyHistoryActivity'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.startApplyHistoryActivity();
        }
      });
  }

  /**
   * Reached through ButterKnife.reset in onDestroyView, so the fragment drops its view references
   * once its view is torn down; the listeners stay on the discarded views.
   */
  @Override public void reset(T target) {
    target.balanceMoneyView = null;
    target.applyingMoneyView = null;
    target.applyedMoneyView = null;
    target.totalEarnMoneyView = null;
    target.itemContainer = null;
    target.ivRefresh = null;
  }
}
