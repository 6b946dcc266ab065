/*
 * Supplies a grid with one cell per picture of the chosen level, each cell showing the picture and
 * a mark for whether that entry has been passed. The level given at construction picks one of four
 * drawable arrays. That array sets both the number of cells and their pictures. The pass state is
 * read from a private preferences store each time a cell is drawn.
 */
package com.solvano.football;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class NewImageAdapter extends BaseAdapter 
		{
		/**
		 * Used both to inflate cells and to open the progress preferences in getView.
		 */
		private Context context;
	    /**
	     * Picks the picture array: 1 to 4 map to One through Four, and any other value leaves the
	     * grid empty.
	     */
	    private final int level;
	    /**
	     * Level 1 pictures, 25 entries; a cell's position indexes this array directly.
	     */
	    private Integer[] One = {
	        R.drawable.l1t1, R.drawable.l1t2, R.drawable.l1t3,
	        R.drawable.l1t4, R.drawable.l1t5, R.drawable.l1t6,
	        R.drawable.l1t7, R.drawable.l1t8, R.drawable.l1t9,
	    	R.drawable.l1t10, R.drawable.l1t11, R.drawable.l1t12,
	    	R.drawable.l1t13, R.drawable.l1t14, R.drawable.l1t15,
	    	R.drawable.l1t16, R.drawable.l1t17, R.drawable.l1t18,
	    	R.drawable.l1t19, R.drawable.l1t20, R.drawable.l1t21,
	    	R.drawable.l1t22, R.drawable.l1t23, R.drawable.l1t24,
	    	R.drawable.l1t25
	    		
	    	};
	    
	    /**
	     * Level 2 pictures, 50 entries, so level 2 shows twice as many cells as the other levels.
	     */
	    private Integer[] Two = { 
	    	R.drawable.l2t1, R.drawable.l2t2, R.drawable.l2t3,
	    	R.drawable.l2t4, R.drawable.l2t5, R.drawable.l2t6,
	    	R.drawable.l2t7, R.drawable.l2t8, R.drawable.l2t9,
	    	R.drawable.l2t10, R.drawable.l2t11, R.drawable.l2t12,
	    	R.drawable.l2t13, R.drawable.l2t14, R.drawable.l2t15,
	    	R.drawable.l2t16, R.drawable.l2t17, R.drawable.l2t18,
	    	R.drawable.l2t19, R.drawable.l2t20, R.drawable.l2t21,
	    	R.drawable.l2t22, R.drawable.l2t23, R.drawable.l2t24,
	    	R.drawable.l2t25, R.drawable.l2t26, R.drawable.l2t27,
	    	R.drawable.l2t28, R.drawable.l2t29, R.drawable.l2t30,
	    	R.drawable.l2t31, R.drawable.l2t32, R.drawable.l2t33,
	    	R.drawable.l2t34,R.drawable.l2t35, R.drawable.l2t36,
	    	R.drawable.l2t37, R.drawable.l2t38, R.drawable.l2t39,
	    	R.drawable.l2t40, R.drawable.l2t41, R.drawable.l2t42,
	    	R.drawable.l2t43, R.drawable.l2t44, R.drawable.l2t45,
	    	R.drawable.l2t46, R.drawable.l2t47, R.drawable.l2t48,
	    	R.drawable.l2t49, R.drawable.l2t50
	    	
	    	};
	    
	    private Integer[] Three = {
	    	R.drawable.l3t1, R.drawable.l3t2, R.drawable.l3t3,
	    	R.drawable.l3t4, R.drawable.l3t5, R.drawable.l3t6,
	    	R.drawable.l3t7, R.drawable.l3t8, R.drawable.l3t9,
	    	R.drawable.l3t10, R.drawable.l3t11, R.drawable.l3t12,
	    	R.drawable.l3t13, R.drawable.l3t14, R.drawable.l3t15,
	    	R.drawable.l3t16, R.drawable.l3t17, R.drawable.l3t18,
	    	R.drawable.l3t19, R.drawable.l3t20, R.drawable.l3t21,
	    	R.drawable.l3t22, R.drawable.l3t23, R.drawable.l3t24,
	    	R.drawable.l3t25
	    	
	    	};
	    
	    private Integer[] Four = {
	    	R.drawable.l4t1, R.drawable.l4t2, R.drawable.l4t3,
	    	R.drawable.l4t4, R.drawable.l4t5, R.drawable.l4t6,
	    	R.drawable.l4t7, R.drawable.l4t8, R.drawable.l4t9,
	    	R.drawable.l4t10, R.drawable.l4t11, R.drawable.l4t12,
	    	R.drawable.l4t13, R.drawable.l4t14, R.drawable.l4t15,
	    	R.drawable.l4t16, R.drawable.l4t17, R.drawable.l4t18,
	    	R.drawable.l4t19, R.drawable.l4t20, R.drawable.l4t21,
	    	R.drawable.l4t22, R.drawable.l4t23, R.drawable.l4t24,
	    	R.drawable.l4t25
	    	
	    	};
	    
	    	
	    	public NewImageAdapter(Context c, int level) 
	    						{
		    					this.context = c;
		    					this.level = level;
	    						}

	        /**
	         * Returns the length of the array chosen by level, for example 50 for level 2 or 25
	         * for level 3; an unmatched level gives 0 cells.
	         */
	        public int getCount()
	        {
	        	int count = 0;
	        	if (level == 1)
	        	count = One.length;
	        	
	        	if (level == 2)
	        	count = Two.length;
	        	
	        	if (level == 3)
	        	count = Three.length;
	        	
	        	if (level == 4)
	        	count = Four.length;
	        	
	        	return count;
	        }

	        /**
	         * No item objects are kept; each position is drawn straight from the arrays in
	         * getView.
	         */
	        public Object getItem(int position)
	        {
	        	return null;
	        }

	        public long getItemId(int position)
	        {
	        	return 0;
	        }

	        public View getView(int position, View convertView, ViewGroup parent) 
	        {  
	        	 LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        	
	        	 // A recycled cell is reused as is; both of its images are overwritten below, so
	        	 // no stale picture or mark survives.
	        	 View v = convertView;
	        	
	        	if (convertView == null)
	        	{
	        	       // inflate the layout
	        		v = inflater.inflate(R.layout.grid_view_entry, null);
	        		
	        	}
	        	
	        	// Both views must exist in grid_view_entry, or the setImageResource calls below
	        	// fail.
	        	ImageView image = (ImageView) v.findViewById(R.id.player_image);
	        	ImageView tick = (ImageView) v.findViewById(R.id.tick_image);
	        	
	        	SharedPreferences progress = context.getSharedPreferences("appomaniafootballer_progress", Context.MODE_PRIVATE);
	    		// The key joins level and position as text, so level 3 position 4 reads "34"; a
	    		// missing key counts as not passed.
	    		boolean pass = progress.getBoolean((Integer.toString(level) + Integer.toString(position)), false); 
	    		
	    		if (pass)
	    		tick.setImageResource(R.drawable.tick);
	    		else
	    		tick.setImageResource(R.drawable.question_mark);
	        

	        	// The grid asks only for positions below getCount, which was taken from this same
	        	// array, so position is a valid index here.
	        	if (level == 1)
	        	image.setImageResource(One[position]);
	        	
	        	if (level == 2)
	        	image.setImageResource(Two[position]);
	        	
	        	if (level == 3)
	        	image.setImageResource(Three[position]);
	        	
	        	if (level == 4)
	        	image.setImageResource(Four[position]);
	        	
	        	return v;
	        	
	        }   
	       
	    }
