package com.dorlelia.mytown.ui.household;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades and shrinks pages by their distance from the centered slot, which begins at the pager's
 * left padding.
 */
public class PageScaleTransformer implements ViewPager.PageTransformer {

  private ViewPager viewPager;

  public PageScaleTransformer(ViewPager viewPager) {
    this.viewPager = viewPager;
  }

  @Override
  public void transformPage(View view, float position) {
    /*
     * position :
     * -1 : viewPager 중심으로 좌측을 벗어난 화면
     *  0 : 선택된 viewPager
     *  1 : 우측으로 벗어난 화면
     */

    // 유효 페이지 넓이
    int pageWidth =
        viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();

    // 페이지 선택 마진
    int pageMargin = viewPager.getPaddingLeft();

    // 선택된 viewPage 기준으로 해당 view의 현재 위치
    float currentPagePosition =
        (float) (view.getLeft() - (viewPager.getScrollX() + pageMargin)) / pageWidth;

    // 선택된 viewPage 기준으로 해당 view의 좌우 이동 이동하는 약 0 ~ 1
    float alpha = Math.abs(Math.abs(currentPagePosition) - 1);

    // 현재 위치에 따라 투명도 조절 해주기
    view.setAlpha(alpha + 0.5f);

    // Within one page width the scale runs from 0.9 to 1.0. Half a page off gives alpha 0.5 and
    // scale 0.95.
    if (currentPagePosition >= -1 && currentPagePosition <= 1) {

      // 선택된 viewPage 기준으로 해당 view의 좌우 이동 조절(약 0.9 ~ 1)
      float scale = (float) (0.9 + alpha * 0.1);

      // scale 값으로 축소, 확대 해주기
      view.setScaleX(scale);
      view.setScaleY(scale);

    } else {

      // 완전 좌측 또는 완전 우측에 있을 때
      view.setScaleX(0.9f);
      view.setScaleY(0.9f);
    }
  }
}
