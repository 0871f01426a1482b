/*
 * Two-text row widget inflated from a themed layout, with a left label and a right value styled
 * from TableRowTwo XML attributes. initView, run by the two attribute constructors, sets colors,
 * pixel sizes and texts, and can split the width by weights. It maps an integer gravity attribute
 * through ValueGravity onto the right text. Setters afterwards change the text, gravity and line
 * spacing of either side.
 */
package com.alnevio.ui.widget.cardtable;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevio.rptheme.ThemeResources;

public class TableRowTwo extends LinearLayout {

    /** Left Text */
    private TextView leftText;

    /** Right Text */
    private TextView rightText;

    /**
     * @param context 上下文
     */
    public TableRowTwo(Context context) {
        // A null AttributeSet means every attribute falls back to the defaults in initView.
        this(context, null);
    }

    /**
     * @param context 上下文
     * @param attrs 属性菜单
     */
    public TableRowTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    /**
     * @param context 上下文
     * @param attrs 属性菜单
     * @param defStyleAttr 属性标识
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TableRowTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        // This four-argument LinearLayout constructor only exists from API 21.
        super(context, attrs, 0, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * 初始化视图
     *
     * @param context 上下文
     * @param attrs 属性菜单
     * @param defStyleAttr 属性标识
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // 加载布局
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(ThemeResources.LayoutRes.tableRowTwo, this);

        // 初始化两个TextView
        leftText = (TextView) findViewById(ThemeResources.IdRes.tableRowLeftText);
        rightText = (TextView) findViewById(ThemeResources.IdRes.tableRowRightText);

        // 默认值定义
        final Resources resources = context.getResources();
        // Defaults are in dp converted to pixels. At density 3.0 the left size is 42px and the
        // right size is 36px.
        final float density = resources.getDisplayMetrics().density;
        final int leftTextColor = 0xFF666666;
        final int leftTextSize = (int) (14 * density);
        final int rightTextColor = 0xFF999999;
        final int rightTextSize = (int) (12 * density);

        // 获取属性值
        TypedArray array = context.obtainStyledAttributes(attrs,
                ThemeResources.StyleableRes.TableRowTwo, 0, defStyleAttr);

        // 为Left Text设置属性值
        int color = array.getColor(ThemeResources.StyleableRes.leftColor, leftTextColor);
        leftText.setTextColor(color);
        int size = array.getDimensionPixelSize(ThemeResources.StyleableRes.leftTextSize, leftTextSize);
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        // getText keeps styled text. A missing attribute yields null, which TextView shows as
        // empty text.
        setLeftText(array.getText(ThemeResources.StyleableRes.leftText));

        // 为Right Text设置属性值
        color = array.getColor(ThemeResources.StyleableRes.rightColor, rightTextColor);
        rightText.setTextColor(color);
        size = array.getDimensionPixelSize(ThemeResources.StyleableRes.rightTextSize, rightTextSize);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        setRightText(array.getText(ThemeResources.StyleableRes.rightText));

        // 处理Left Text 和 Right Text的宽度
        if (array.hasValue(ThemeResources.StyleableRes.leftWeight)
                && array.hasValue(ThemeResources.StyleableRes.rightWeight)) {
            int lw = array.getInt(ThemeResources.StyleableRes.leftWeight, 1);
            int rw = array.getInt(ThemeResources.StyleableRes.rightWeight, 1);
            // The cast requires both TextViews to sit directly in a LinearLayout, which they do
            // once the layout is inflated into this row.
            LinearLayout.LayoutParams llp = (LayoutParams) leftText.getLayoutParams();
            LinearLayout.LayoutParams rlp = (LayoutParams) rightText.getLayoutParams();
            llp.width = 0;
            rlp.width = 0;
            llp.weight = lw;
            rlp.weight = rw;
            leftText.setLayoutParams(llp);
            rightText.setLayoutParams(rlp);
        }

        // 设置Gravity属性值
        ValueGravity gravity = ValueGravity.create(array.getInteger(
                ThemeResources.StyleableRes.gravity, ValueGravity.START.getValue()));
        // Only the right text receives this gravity; the left text keeps the gravity from the
        // layout.
        setRightGravity(gravity.getGrivaty());

        // 释放属性列表
        array.recycle();
    }

    /**
     * 设置左侧文本的text属性，以及重新贴布
     *
     * @param text 要设置的文本
     */
    public final void setLeftText(CharSequence text) {
        leftText.setText(text);
    }

    /**
     * 设置右侧文本的text属性，以及重新贴布
     *
     * @param text 要设置的文本
     */
    public final void setRightText(CharSequence text) {
        rightText.setText(text);
    }

    /**
     * 设置右侧TextView的Gravity属性
     *
     * @param gravity 要设置的Gravity属性，使用{@link Gravity}
     */
    public final void setRightGravity(int gravity) {
        rightText.setGravity(gravity);
    }

    /** 设置左侧文本顶部对齐 */
    public final void alignLeftTop() {
        // Replaces the left text's whole gravity with TOP, dropping any horizontal gravity it had.
        leftText.setGravity(Gravity.TOP);
    }

    /**
     * 设置右侧TextView的行距(注意只是TextView，不包括RowTableTwo)
     *
     * @param lineSpacing 行距
     */
    @SuppressWarnings("deprecation")
    public final void setRightLineSpacing(float lineSpacing) {
        // Adds lineSpacing pixels between lines with multiplier 1, so the font's own spacing is
        // kept.
        rightText.setLineSpacing(lineSpacing, 1f);
    }

    /** 对齐模式 */
    public enum ValueGravity {
        /** 头部对齐 */
        START(1),
        /** 中间对齐 */
        MIDDLE(2),
        /** 尾部对齐 */
        END(3);

        /** 枚举对应的值 */
        private int value;

        /**
         * 枚举构造
         *
         * @param value 枚举对应的值
         */
        private ValueGravity(int value) {
            // The stored integer matches the value read from the gravity XML attribute.
            this.value = value;
        }

        /**
         * 获得枚举的值
         *
         * @return 枚举值
         */
        final int getValue() {
            return value;
        }

        /**
         * 获得样式对应的Gravity
         *
         * @return Gravity
         */
        @SuppressWarnings("deprecation")
        public final int getGrivaty() {
            int g;
            // Maps 2 to horizontal center and 3 to END; 1 and any other value map to START.
            switch (value) {
            case 2:
                g = Gravity.CENTER_HORIZONTAL;
                break;

            case 3:
                g = Gravity.END;
                break;

            case 1:
            default:
                g = Gravity.START;
                break;

            }

            // Vertical centering is always added, so END becomes END | CENTER_VERTICAL.
            g |= Gravity.CENTER_VERTICAL;

            return g;
        }

        /**
         * 根据设定的值创建枚举值
         *
         * @param value 枚举值
         * @return ValueGravity
         */
        public static ValueGravity create(int value) {
            ValueGravity gravity;
            // Uses the same mapping as getGrivaty, so any integer yields a constant and never
            // null.
            switch (value) {
            case 2:
                gravity = MIDDLE;
                break;

            case 3:
                gravity = END;
                break;

            case 1:
            default:
                gravity = START;
                break;

            }
            return gravity;
        }
    }
}
