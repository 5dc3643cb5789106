/*
 * Feeds the intro slides to a ViewPager2 through a RecyclerView adapter. Each page inflates
 * slide_layout. Its image, heading and description are filled from three parallel arrays at the
 * same position. The page count comes from the headings array.
 */
package com.zalronix.forensicscience.Intro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.R;

public class IntroViewPagerAdapter extends RecyclerView.Adapter<IntroViewPagerAdapter.ViewHolder> {

    /**
     * images, headings and descriptions are parallel by index and each holds seven entries.
     * onBindViewHolder reads all three with the same position, so a slide must be added to all
     * three. If an array is shorter than headings, binding throws ArrayIndexOutOfBoundsException.
     */
    private int[] images = {
            R.drawable.intro1,
            R.drawable.intro2,
            R.drawable.intro3,
            R.drawable.intro4,
            R.drawable.intro5,
            R.drawable.intro6,
            R.drawable.intro7
    };

    private String[] headings = {
            "Welcome to Forensic Science",
            "Learn and Grow",
            "Access Resources",
            "Practice and Explore",
            "Enhance Knowledge",
            "Multilingual Access",
            "Begin Your Journey"
    };

    private String[] descriptions = {
            "Your ultimate destination for exploring the fascinating world of Forensic Science.",
            "Discover the History, Scope, and Career Opportunities in Forensic Science. Access Eligibility Criteria, Education Paths, and Recruitment details.",
            "Explore Forensic Science Colleges, Labs, Books, and Journals. Dive into Research Articles and stay updated with Feeds.",
            "Hands-on Learning with Virtual Lab Simulators, Practical Exercises, and Real-Life Forensic Scenarios.",
            "Build expertise with Internships, Certifications, and Forensic Science Courses tailored to your needs.",
            "Switch between Multiple Languages 15+ to make learning easier.",
            "Sign up or log in to access the full suite of features and start exploring Forensic Science."
    };


    private Context context;

    public IntroViewPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Counts only headings; IntroActivity uses this count to size the dots and to find the last
     * page.
     */
    @Override
    public int getItemCount() {
        return headings.length;
    }

    @Override
    public IntroViewPagerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself; parent is passed
        // only to supply layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.slide_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IntroViewPagerAdapter.ViewHolder holder, int position) {
        holder.imageView.setImageResource(images[position]);
        holder.headingView.setText(headings[position]);
        holder.descriptionView.setText(descriptions[position]);

    }

    /**
     * Finds the image, heading and description views once per inflated page, so rebinding a
     * recycled page only sets their contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView headingView, descriptionView;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.slideImage);
            headingView = itemView.findViewById(R.id.slideHeading);
            descriptionView = itemView.findViewById(R.id.slideDescription);
        }
    }
}
